/*
 * Single-method callback that receives one int value, named noPermission.
 */
package com.welnelor.Utils;

public interface IPermissionAccess {
    void getPermission(int noPermission);
}
