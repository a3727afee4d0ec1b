// Stand-in for the ad SDK's initialisation status.
package a.e.b.a.a.t;

public final class b_2 {
}
