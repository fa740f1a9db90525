/*
 * Declares an empty class with no members, state or behavior.
 */
package ik

class ReleaseMarkerThree
