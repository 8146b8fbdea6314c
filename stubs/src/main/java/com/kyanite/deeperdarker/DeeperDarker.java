// Stand-in for the Deeper and Darker mod's main class.
package com.kyanite.deeperdarker;

public class DeeperDarker {
}
