/*
 * Declares no members, so implementing it only tags a class with this type.
 */
package com.brilavel.yijia.listener;

public interface NonProguard {
}
