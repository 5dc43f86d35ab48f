package alerts;

/**
 * One entry of the home's list of other users' running services: the server id, the person's
 * name and phone, what kind of service it is, and when it started (epoch millis).
 */
public final class AlertItem {
   private final String id;
   private final String name;
   private final AlertKind kind;
   private final String phone;
   private final long createdAtMillis;

   public AlertItem(String id, String name, AlertKind kind, String phone, long createdAtMillis) {
      this.id = id;
      this.name = name;
      this.kind = kind;
      this.phone = phone;
      this.createdAtMillis = createdAtMillis;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final AlertKind getKind() {
      return this.kind;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final long getCreatedAtMillis() {
      return this.createdAtMillis;
   }

   /** The list shows alerts first, then sentinels, then pre-alerts. */
   public enum AlertKind {
      ALERT,
      SENTINEL,
      PREVALERT
   }
}
