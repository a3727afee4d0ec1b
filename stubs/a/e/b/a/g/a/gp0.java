// Stand-in for an ad SDK internal type that ir0 extends.
package a.e.b.a.g.a;

public interface gp0<T> {
}
