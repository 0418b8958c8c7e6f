/*
 * Empty shared base; it declares nothing, so it passes on Object's identity-based equals and
 * hashCode.
 */
package com.rallemex.nlecloudlibrary.domain;

public class ValueObject {
}
