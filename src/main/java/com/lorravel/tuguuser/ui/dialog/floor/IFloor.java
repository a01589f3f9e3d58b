package com.lorravel.tuguuser.ui.dialog.floor;

import com.lorravel.tuguuser.base.IView;
import com.lorravel.tuguuser.model.Floor;

import java.util.List;

/**
 * View contract for the floor dialog: it receives either the loaded list or an error message.
 */
public interface IFloor extends IView {

    void showFloors(List<Floor> floors);

    void showError(String message);
}
