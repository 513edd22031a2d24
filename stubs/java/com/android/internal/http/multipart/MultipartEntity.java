/*
 * Stand-in for Android's internal com.android.internal.http.multipart.MultipartEntity, which is in no
 * SDK or artifact: server/ServerRequest only declares an unused field of this type.
 */
package com.android.internal.http.multipart;

/**
 * Empty, unlike Android's HTTP entity class.
 */
public class MultipartEntity {
}
