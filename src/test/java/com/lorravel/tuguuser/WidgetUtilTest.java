/*
 * Checks WidgetUtil's field rules on EditTexts built in the Robolectric application context.
 * etValidation flags blank and empty fields with Required and clears an old error on filled ones.
 * confirmPass reports a mismatch on the second field but accepts a trailing space on the first.
 * isValidEmail rejects an address with no dotted part after @, or with a trailing space.
 */
package com.lorravel.tuguuser;

import android.widget.EditText;

import com.lorravel.tuguuser.util.WidgetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The form rules that every screen's validation rests on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUtilTest {

    private static EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void everyEmptyOrBlankFieldIsFlaggedAndFilledOnesAreCleared() {
        EditText blank = field("  "), filled = field("x"), empty = field("");
        // Seeding an old error shows that a filled field has its error removed, not just left
        // unset.
        filled.setError("old");
        // Every field is checked in one call, so both bad fields get an error even though the
        // first alone already makes the result false.
        assertFalse(WidgetUtil.etValidation(blank, filled, empty));
        assertEquals("Required", blank.getError().toString());
        assertNull(filled.getError());
        assertEquals("Required", empty.getError().toString());
        assertTrue(WidgetUtil.etValidation(filled));
    }

    @Test
    public void passwordsMustMatchAndEmailsMustBeValid() {
        EditText again = field("secret2");
        assertFalse(WidgetUtil.confirmPass(field("secret"), again));
        assertEquals("Password mismatch", again.getError().toString());
        // A trailing space on the first password still counts as a match.
        assertTrue(WidgetUtil.confirmPass(field("secret "), field("secret")));

        EditText email = field("someone@example");
        assertFalse(WidgetUtil.isValidEmail(email));
        assertEquals("Email invalid", email.getError().toString());
        assertTrue(WidgetUtil.isValidEmail(email = field("someone@example.com")));
        assertNull(email.getError());
        // The same address with a trailing space is rejected, so the email check does not trim.
        assertFalse(WidgetUtil.isValidEmail(field("someone@example.com ")));
    }
}
