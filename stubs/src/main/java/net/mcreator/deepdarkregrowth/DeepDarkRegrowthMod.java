// Stand-in for the Deep Dark Regrowth mod's main class.
package net.mcreator.deepdarkregrowth;

public class DeepDarkRegrowthMod {
}
