// Stand-in for Minecraft's MutableComponent: text with appended parts and a colour.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); } // append

    /**
     * Only the last formatting given is kept, while Minecraft merges each one into the component's
     * Style, and its getStyle returns that Style.
     */
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; } // withStyle

    public ChatFormatting getStyle() { return style; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text != null ? text : translate());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String translate() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        return String.format(Language.getInstance().getOrDefault(key), shown);
    }
}
