/*
 * Callback type with one method that receives a single boolean flag.
 */
package com.quavozo.verbaltrick.net.countdown;

public interface iHSDHNext {
    void next(boolean isNext);
}
