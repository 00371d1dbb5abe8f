// Stands in for io.c0nnector.github.least.ItemViewType of the Least adapter library (not served).
package io.c0nnector.github.least;

public interface ItemViewType {

    int getViewType();
}
