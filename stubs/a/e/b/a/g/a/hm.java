// Stand-in for the ad SDK's internal supplier that iq0 reads its overlay info from.
package a.e.b.a.g.a;

public interface hm {
    Object get();
}
