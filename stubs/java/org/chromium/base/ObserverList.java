/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's list of
 * observers. Adding an observer twice keeps one entry; iteration works on a snapshot, so an
 * observer may remove itself while being notified.
 */
package org.chromium.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObserverList<E> implements Iterable<E> {

    public interface RewindableIterator<E> extends Iterator<E> {
    }

    private final List<E> observers = new ArrayList<>();

    public boolean addObserver(E obs) {
        if (obs == null || observers.contains(obs)) return false;
        return observers.add(obs);
    }

    public boolean removeObserver(E obs) {
        return observers.remove(obs);
    }

    @Override
    public Iterator<E> iterator() {
        return rewindableIterator();
    }

    public RewindableIterator<E> rewindableIterator() {
        final List<E> snapshot = new ArrayList<>(observers);
        return new RewindableIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < snapshot.size();
            }

            @Override
            public E next() {
                return snapshot.get(index++);
            }
        };
    }
}
