package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.UserLoginResponse;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfoAdapter;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists.AvailableUserEmailResponse;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse;

import org.junit.Test;

/** How the Welsazo answers are read: "ok"/"ko" with a code and message in _Result, the user in _Output. */
public class WelsazoResponsesTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(UserInfo.class, new UserInfoAdapter(new Gson())).create();

    private static String answer(String result, String output) {
        return "{\"Output\":{\"Entity\":{\"_Result\":[" + result + "]" + (output == null ? "" : ",\"_Output\":" + output) + "}}}";
    }

    @Test
    public void loginReadsTheUserFromAnArrayAndTheErrorFromResult() {
        UserLoginResponse ok = GSON.fromJson(answer("\"ok\"", "[{\"id\":\"7\",\"emailShown\":\"ana@example.com\"}]"), UserLoginResponse.class);
        assertTrue(ok.loginSuccessful());
        assertEquals("7", ok.getUserInfo().getId());

        UserLoginResponse wrong = GSON.fromJson(answer("\"ko\",\"102\",\"Wrong password\"", null), UserLoginResponse.class);
        assertFalse(wrong.loginSuccessful());
        assertEquals("102", wrong.getErrorCode());
        assertEquals("Wrong password", wrong.getErrorMessage());
    }

    @Test
    public void onlyKoWith510MeansTheAddressIsAlreadyActive() {
        assertEquals(SendMailActivateResponse.ActivationState.ALREADY_ACTIVE,
                GSON.fromJson(answer("\"ko\",\"510\"", null), SendMailActivateResponse.class).getState());
        assertEquals(SendMailActivateResponse.ActivationState.NOT_ACTIVE,
                GSON.fromJson(answer("\"ko\",\"500\"", null), SendMailActivateResponse.class).getState());
        assertEquals(SendMailActivateResponse.ActivationState.NOT_ACTIVE,
                GSON.fromJson(answer("\"ok\"", null), SendMailActivateResponse.class).getState());
    }

    @Test
    public void koMeansTheAddressIsTaken() {
        assertTrue(GSON.fromJson(answer("\"ko\"", null), AvailableUserEmailResponse.class).emailExists());
        assertFalse(GSON.fromJson(answer("\"ok\"", null), AvailableUserEmailResponse.class).emailExists());
        assertFalse(GSON.fromJson(answer("", null), AvailableUserEmailResponse.class).emailExists());
    }
}
