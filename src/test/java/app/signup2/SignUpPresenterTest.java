package app.signup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.user.WelsazoAuthUser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the sign-up profile page ("almost done"): the picked date as it is stored, and the gender list's hint. */
@RunWith(RobolectricTestRunner.class)
public class SignUpPresenterTest {

    private final SignUpPresenter presenter = new SignUpPresenter();

    @Before
    public void init() {
        presenter.init(List.of("Female", "Male"), "Gender", new WelsazoAuthUser(), new SignUpPresenter.SignUpStrings(), null);
    }

    @Test
    public void pickedDateIsStoredAsPaddedDayMonthYearWithTheMonthCountedFromOne() {
        presenter.onDateSet(1990, 0, 5);
        assertEquals("05/01/1990", presenter.getDob().getValue());
        presenter.onDateSet(1990, 10, 25);
        assertEquals("25/11/1990", presenter.getDob().getValue());
    }

    @Test
    public void theGenderHintComesLastAndDoesNotCountAsAChoice() {
        List<spinner.hint.HintItem> genders = presenter.getGenders().getValue();
        assertEquals(3, genders.size());
        assertTrue(genders.get(2).isHint());
        assertFalse(presenter.validateGender(genders.get(2)));
        assertNotNull(presenter.getGenderError().getValue());
        assertTrue(presenter.validateGender(genders.get(0)));
        assertNull(presenter.getGenderError().getValue());
    }

    @Test
    public void withoutItsOwnFormCheckEveryFieldIsCheckedAndMarked() {
        presenter.getDob().setValue("not a date");
        assertFalse(presenter.validateInput());
        assertNotNull(presenter.getDobError().getValue());
        assertNotNull(presenter.getGenderError().getValue());
        assertNotNull(presenter.getTermsError().getValue());
    }

    @Test
    public void aDayThatTheMonthLacksIsNoDate() {
        assertFalse(presenter.validateDob("31/02/1990"));
        assertNotNull(presenter.getDobError().getValue());
        assertTrue(presenter.validateDob("28/02/1990"));
    }
}
