/*
 * A gp0 specialised to lists of wh1<T>, declaring no members of its own.
 */
package a.e.b.a.g.a;

import java.util.List;

public interface ir0<T> extends gp0<List<wh1<T>>> {
}
