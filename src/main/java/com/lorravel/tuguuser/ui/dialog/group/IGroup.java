/*
 * Callbacks that GroupPresenter uses to give its screen a loaded group list or an error message.
 */
package com.lorravel.tuguuser.ui.dialog.group;

import com.lorravel.tuguuser.base.IView;
import com.lorravel.tuguuser.model.Group;

import java.util.List;

public interface IGroup extends IView {

    void showGroups(List<Group> groups);

    void showError(String message);

}
