/*
 * Declares the injection method that fills a PushTokenSheet's dependencies.
 */
package app.settings2;

public interface PushTokenComponent {
    void injectPushNotificationTokenActionFragment(PushTokenSheet fragment);
}
