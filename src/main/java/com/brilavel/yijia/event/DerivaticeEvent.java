/*
 * Enum with one constant, REFRESH, and no fields or methods.
 */
package com.brilavel.yijia.event;

public enum DerivaticeEvent {
  REFRESH,
}
