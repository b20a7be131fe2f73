/* Stand-in for the simulation framework's ControlElement, written for this program from its calls. */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a view: a Swing component or a drawable. A property's value is literal "text", a
 * %call()% whose result is taken at every update, the name of a variable it is bound to, or a
 * constant. An element keeps the properties it has no use for, such as its actions.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String,String> properties = new LinkedHashMap<String,String>();

  /** The Swing component or drawable behind the element. */
  public abstract Object getObject();

  /** Applies a property's value to the object. */
  protected abstract void take(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    else take(property, control.evaluate(value));
    return this;
  }

  /** Takes again the values bound to variables or computed by calls. */
  protected void refresh() {
    for (Map.Entry<String,String> entry : properties.entrySet()) {
      if (!"parent".equals(entry.getKey()) && control.isBound(entry.getValue())) take(entry.getKey(), control.evaluate(entry.getValue()));
    }
  }

  /** Places a child inside this element, at the child's position: a Swing container by default. */
  protected void addChild(ControlElement child) {
    String position = child.properties.get("position");
    ((Container) getObject()).add((Component) child.getObject(), position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  /** The user changed the property: its variable, if it is bound to one, takes the value. */
  protected void changed(String property, Object value) {
    String variable = properties.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** The user acted: runs the action given to the property, then the second action. */
  protected void act(String property) {
    control.act(properties.get(property), properties.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour by its name, such as RED or green. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString()).get(null);
    } catch (Exception exc) {
      return null;
    }
  }

  /** Sets the target's public field of the property's name, in the field's type. */
  protected static void setField(Object target, String property, Object value) {
    try {
      Field field = target.getClass().getField(property);
      Class<?> type = field.getType();
      if (Modifier.isStatic(field.getModifiers())) return;
      field.set(target, type == double.class ? (Object) toDouble(value) : type == int.class ? (Object) (int) toDouble(value)
          : type == boolean.class ? (Object) toBoolean(value) : type == Color.class ? toColor(value) : value.toString());
    } catch (NoSuchFieldException exc) { // a property the object has no use for
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
  }
}
