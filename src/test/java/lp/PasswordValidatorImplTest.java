package lp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Welsazo sign-up's password rule, which the account form checks before the profile page. */
public class PasswordValidatorImplTest {

    @Test
    public void aPasswordNeedsEightCharacters() {
        PasswordValidatorImpl rule = new PasswordValidatorImpl();
        assertFalse(rule.isValid(null));
        assertFalse(rule.isValid("Secret1"));
        assertTrue(rule.isValid("Secret12"));
    }
}
