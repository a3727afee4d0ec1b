// Stand-in for an ad SDK internal type that ir0 names.
package a.e.b.a.g.a;

public interface wh1<T> {
}
