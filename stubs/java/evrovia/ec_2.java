// Stand-in for a network SDK's request context (obfuscated name; that SDK can't be had).
package evrovia;

public class ec_2 {
}
