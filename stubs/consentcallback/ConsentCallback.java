// Stand-in for the consent SDK's callback of a consent info request (user-messaging-platform is not
// served); the stand-in request has nothing to tell it.
package consentcallback;

public final class ConsentCallback {
}
