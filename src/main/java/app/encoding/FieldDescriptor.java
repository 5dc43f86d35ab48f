/*
 * Names a field and carries its annotations keyed by annotation type, so encoding code can look
 * one up by class. Descriptors come from of, which gives no annotations, or from a Builder that
 * collects annotations and freezes a copy on build. Equality and hashing cover both the name and
 * the whole annotation map.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
  private final String name;
  private final Map properties;

  private FieldDescriptor(String str, Map map) {
    this.name = str;
    this.properties = map;
  }

  public static Builder builder(String str) {
    return new Builder(str);
  }

  public static FieldDescriptor of(String str) {
    return new FieldDescriptor(str, Collections.<Class, Annotation>emptyMap());
  }

  public String getName() {
    return this.name;
  }

  /**
   * Returns null when no annotation of that type was added, since the map has no entry for it.
   */
  public Annotation getAnnotation(Class cls) {
    return (Annotation) this.properties.get(cls);
  }

  @Override // java.lang.Object
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
    return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
  }

  @Override // java.lang.Object
  public int hashCode() {
    return (this.name.hashCode() * 31) + this.properties.hashCode();
  }

  @Override // java.lang.Object
  public String toString() {
    // Prints only the annotations, not their type keys.
    return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
  }

  /** Builder for {@link FieldDescriptor} instances. */
  public static final class Builder {
    private final String name;
    private Map properties = null;

    Builder(String str) {
      this.name = str;
    }

    public FieldDescriptor build() {
      // Copies the collected map, so annotations added after build don't reach descriptors already
      // built.
      return new FieldDescriptor(
          this.name, this.properties == null ? Collections.<Class, Annotation>emptyMap() : Collections.unmodifiableMap(new HashMap<>(this.properties)));
    }

    public Builder addAnnotation(Annotation annotation) {
      if (this.properties == null) {
        this.properties = new HashMap();
      }
      // A second annotation of the same type replaces the first.
      this.properties.put(annotation.annotationType(), annotation);
      return this;
    }
  }
}
