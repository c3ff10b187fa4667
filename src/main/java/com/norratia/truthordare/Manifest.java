/*
 * Holds one permission-name string constant under the app's package namespace.
 */
package com.norratia.truthordare;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.norratia.truthordare.permission.C2D_MESSAGE";
  }
}
