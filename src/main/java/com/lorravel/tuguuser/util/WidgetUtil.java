/*
 * Form-validation helpers for EditText fields: each check shows an error message on a field that
 * fails. etValidation and isValidEmail also clear the error on fields that pass, but confirmPass
 * never clears its error.
 */
package com.lorravel.tuguuser.util;

import android.util.Patterns;
import android.widget.EditText;

public class WidgetUtil {
    public static boolean etValidation(EditText... EtVar) {
        boolean returnValue = true;
        // Checks every field instead of stopping at the first blank one, so all empty fields show
        // "Required" at once; text made only of whitespace counts as empty.
        for (EditText anEtVar : EtVar) {
            if (anEtVar.getText().toString().trim().equals("")) {
                anEtVar.setError("Required");
                returnValue = false;
            } else {
                anEtVar.setError(null);
            }
        }
        return returnValue;
    }

    public static void etReset(EditText... etVars) {
        for (EditText etVar : etVars) {
            etVar.setText("");
        }

    }

    public static boolean confirmPass(EditText pass, EditText cPass) {
        if (pass.getText().toString().trim().equals(cPass.getText().toString().trim())) {
            return true;
        } else {
            cPass.setError("Password mismatch");
            return false;
        }
    }

    public static boolean isValidEmail(EditText etEmail) {
        String email = etEmail.getText().toString();
        // Unlike the other checks, the email text is not trimmed before matching, so a leading or
        // trailing space makes it invalid.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError("Email invalid");
            return false;
        } else {
            etEmail.setError(null);
            return true;
        }

    }
}
