// Stand-in for the consent SDK's request state (user-messaging-platform is not served).
package consent;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean requested;
    public final ConsentInformation information;

    ConsentState(ConsentInformation information) {
        this.information = information;
    }
}
