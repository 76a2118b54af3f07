// Stand-in for Google Mobile Ads' ad request (play-services-ads is not served): it only carries its extras.
package adrequest;

public class AdRequestHolder {
    public final Object extras;

    public AdRequestHolder(Object extras) {
        this.extras = extras;
    }
}
