package home2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One card of the home (item_home_notification): icon, title, text and a button with their
 * colours, the card's kind, the action of its button, and whether it is shown expanded.
 */
public final class CardItem {
   private final Drawable icon;
   private final String title;
   private final String text;
   private final String button;
   private final int iconColor;
   private final int buttonColor;
   private final CardType type;
   private final Function0 action;
   private boolean expanded;

   public CardItem(Drawable icon, String title, String text, String button, int iconColor, int buttonColor, CardType type, Function0 action, boolean expanded) {
      this.icon = icon;
      this.title = title;
      this.text = text;
      this.button = button;
      this.iconColor = iconColor;
      this.buttonColor = buttonColor;
      this.type = type;
      this.action = action;
      this.expanded = expanded;
   }

   // Bit 8 of mask set: expanded takes its default, false.
   public CardItem(Drawable icon, String title, String text, String button, int iconColor, int buttonColor, CardType type, Function0 action, boolean expanded, int mask, DefaultConstructorMarker marker) {
      this(icon, title, text, button, iconColor, buttonColor, type, action, (mask & 256) != 0 ? false : expanded);
   }

   public final Drawable getIcon() {
      return this.icon;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getText() {
      return this.text;
   }

   public final String getButton() {
      return this.button;
   }

   public final int getIconColor() {
      return this.iconColor;
   }

   public final int getButtonColor() {
      return this.buttonColor;
   }

   public final CardType getType() {
      return this.type;
   }

   public final Function0 getAction() {
      return this.action;
   }

   public final boolean getExpanded() {
      return this.expanded;
   }

   public final void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   // The names the card row's binding (item_home_notification) reads.
   public final boolean isDividerVisible() {
      return getExpanded();
   }

   public final String getValue() {
      return getButton();
   }

   public final String getSubtitle() {
      return getText();
   }

   public final int getTintColor() {
      return getIconColor();
   }

   public final int getTextColor() {
      return getButtonColor();
   }
}
