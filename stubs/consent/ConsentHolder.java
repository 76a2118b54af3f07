// Stand-in for the consent SDK's holder of the request state (user-messaging-platform is not served).
package consent;

public final class ConsentHolder {
    private final ConsentState state;

    ConsentHolder(ConsentState state) {
        this.state = state;
    }

    public Object get() {
        return state;
    }
}
