/*
 * Gives items that lack an identifier descending negative ids from one shared atomic counter,
 * editing the items in place and returning the same list.
 */
package fastadapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.mikepenz.fastadapter.IIdentifyable;

public final class IdentifierAssigner<Identifiable extends IIdentifyable> {
    public final AtomicLong idCounter;

    public IdentifierAssigner() {
        // Starting at -2 makes the first id handed out -3, then -4, and so on.
        idCounter = new AtomicLong(-2L);
    }

    // Gives every item without an identifier (-1) a unique negative one
    public final List assignIds(List items) {
        for (int index = 0, size = items.size(); index < size; ++index) {
            IIdentifyable item = (IIdentifyable) items.get(index);
            if (item.getIdentifier() == -1L) {
                item.setIdentifier(idCounter.decrementAndGet());
            }
        }
        return items;
    }
}
