// Stand-in for the maker's upgrade SDK: how its upgrade dialog looks.
package ug;

public class UpgradeStyle {
}
