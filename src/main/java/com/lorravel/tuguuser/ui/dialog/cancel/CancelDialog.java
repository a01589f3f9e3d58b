/*
 * Dialog fragment that keeps the booking id in its arguments rather than in a field, and reads it
 * back from getArguments when the user sends. The caller creates it with newInstance and must call
 * setCancelListener before the send button is tapped, since onBtnSendClicked calls the listener
 * directly.
 */
package com.lorravel.tuguuser.ui.dialog.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.util.WidgetUtil;

/**
 * Takes the reason for cancelling one booking and hands it, with the booking id, to the
 * OnCancelOrder listener.
 */
public class CancelDialog extends DialogFragment {

    private Unbinder unbinder;
    private OnCancelOrder listener;
    @BindView(R.id.et_remark) EditText etRemark;

    /**
     * The id goes into the arguments Bundle, which the fragment framework restores if it recreates
     * the dialog; a plain field would not survive that.
     */
    public static CancelDialog newInstance(int idBooking) {
        CancelDialog fragment = new CancelDialog();
        Bundle args = new Bundle();
        args.putInt("id_booking", idBooking);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        // Only a remark that passes WidgetUtil.etValidation is sent, and the trimmed text is what
        // the listener receives; otherwise the dialog stays open.
        if (WidgetUtil.etValidation(etRemark)) {
            listener.onCancel(getArguments().getInt("id_booking"), etRemark.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setCancelListener(OnCancelOrder listener) {
        this.listener = listener;
    }

    public interface OnCancelOrder {
        void onCancel(int idBooking, String remark);
    }
}
