/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.dw.chopstickshealth

class RefreshMeasureData
