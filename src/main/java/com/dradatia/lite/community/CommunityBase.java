/*
 * Declares an abstract base class with no fields, constructors or methods.
 */
package com.dradatia.lite.community;

public abstract class CommunityBase {}
