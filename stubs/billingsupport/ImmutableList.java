// Stand-in for ImmutableList of Play Billing, not the library: an unmodifiable copy of a list.
package billingsupport;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImmutableList extends AbstractList<Object> {
    private final List<Object> items;

    private ImmutableList(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static ImmutableList copyOf(Collection<?> items) {
        return new ImmutableList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
