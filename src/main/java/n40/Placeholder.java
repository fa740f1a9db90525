/*
 * Empty public class with no fields, methods or behaviour.
 */
package n40;

public class Placeholder {

}
