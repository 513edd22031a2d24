/*
 * Single-method callback that passes one boolean flag to its implementer.
 */
package com.welnelor.callback;

public interface EmployeeSignature {
    void setEmpSignature(boolean empSignature);
}
