// Stand-in for the Sculky Bits mod's main class.
package com.kaboomroads.sculkybits;

public class Sculkybits {
}
