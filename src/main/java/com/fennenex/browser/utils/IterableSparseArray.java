/*
 * Makes a SparseArray usable in for-each loops by walking its values in index order.
 */
package com.fennenex.browser.utils;

import android.util.SparseArray;

import java.util.Iterator;

public class IterableSparseArray extends SparseArray implements Iterable {

    @Override
    public Iterator iterator() {
        return new SparseArrayIterator(this);
    }

    /**
     * Takes the size once at creation, so entries added to the array during iteration are not
     * visited.
     */
    static class SparseArrayIterator implements Iterator{

        private SparseArray sparseArray;
        private int currentPosition;
        private int size;

        public SparseArrayIterator(SparseArray sparseArray) {
            this.sparseArray = sparseArray;
            this.size = this.sparseArray.size();
            this.currentPosition = 0;
        }

        @Override
        public boolean hasNext() {
            return currentPosition < size;
        }

        @Override
        public Object next() {
            int next = currentPosition++;
            return sparseArray.valueAt(next);
        }

        /**
         * After next() returns index 0, currentPosition is 1. remove() deletes index 0 and steps
         * back to 0 with one less in size, so the following next() returns the entry that moved
         * into index 0.
         */
        @Override
        public void remove() {
            // removes the element last returned by next(), addressed by index
            if (currentPosition > 0) {
                currentPosition--;
                sparseArray.removeAt(currentPosition);
                size--;
            }
        }
    }

}
