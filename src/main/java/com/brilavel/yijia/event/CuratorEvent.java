/*
 * Enum with one constant, CURATOR_REFRESH, and no fields or methods.
 */
package com.brilavel.yijia.event;

public enum CuratorEvent {
  CURATOR_REFRESH,
}
