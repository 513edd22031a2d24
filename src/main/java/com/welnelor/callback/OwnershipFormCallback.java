package com.welnelor.callback;

import com.welnelor.Model.TankOwnershipRequest;

/**
 * Two-outcome callback: a TankOwnershipRequest on success, or a message String on failure.
 */
public interface OwnershipFormCallback {
    void onSuccess(TankOwnershipRequest ownershipRequest);
    void onFailure(String message);
}
