// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no public registry serves: only the
// members the app calls.
package io.didomi.sdk.events;

public interface EventListener {
    default void hideNotice(HideNoticeEvent event) {}

    default void noticeClickAgree(NoticeClickAgreeEvent event) {}

    default void noticeClickDisagree(NoticeClickDisagreeEvent event) {}

    default void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent event) {}

    default void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent event) {}

    default void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent event) {}
}
