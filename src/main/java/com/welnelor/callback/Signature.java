/*
 * Callback that passes one boolean telling whether a signature is present.
 */
package com.welnelor.callback;

public interface Signature {
    void setSignature(boolean isSigned);
}
