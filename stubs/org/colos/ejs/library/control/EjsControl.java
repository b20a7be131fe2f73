/* Stand-in for the simulation framework's EjsControl, written for this program from its calls. */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view: named elements whose properties take the values of named variables or of calls on the
 * targets. A call such as {@code _model.step()} goes to the target of that name, and one with no
 * prefix to the simulation.
 */
public class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = 0;
  private final Object simulation;
  private final String windowName;
  private final Frame frame;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Object> values = new HashMap<String,Object>();
  private final Map<String,String> listeners = new HashMap<String,String>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** When a frame is given, the window element of that name is placed relative to it. */
  public EjsControl(Object simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.frame = frame;
  }

  /** The screen that windows open on. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing to prepare: the elements take their values when they are added and at each update. */
  public void initialize() { }

  /** While false, changes made in the view call no listener and no action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** Takes the variables' values, then every element takes its bound and computed values. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** Sets the values of all the variables: a subclass sets its own. */
  public void propagateValues() { }

  /** This view offers no menu to create elements. */
  public void addElementsMenuEntries() { }

  /** The call is made when the view changes the variable. */
  public void addListener(String variable, String call) { listeners.put(variable, call); }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }
  public void setValue(String variable, double value) { values.put(variable, value); }
  public void setValue(String variable, int value) { values.put(variable, value); }
  public void setValue(String variable, boolean value) { values.put(variable, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (element.getObject() instanceof Window) {
      Window window = (Window) element.getObject();
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      if (frame != null && name.equals(windowName)) window.setLocationRelativeTo(frame);
      else if (defaultScreen < screens.length) window.setLocation(screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation());
    }
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The elements keep nothing beyond their properties, which the view sets again itself. */
  public void reset() { }

  /** The value of a property: literal "text", the result of a %call()%, a variable's value, or a constant. */
  Object evaluate(String value) {
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) return invoke(value.substring(1, value.length() - 1));
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    return values.containsKey(value) ? values.get(value) : value;
  }

  /** Whether the property's value is taken again at each update. */
  boolean isBound(String value) { return value.startsWith("%") || values.containsKey(value); }

  /** The view changed a variable: keep its value and call its listener. */
  void variableChanged(String variable, Object value) {
    if (!values.containsKey(variable)) return;
    values.put(variable, value);
    if (updateSimulation && listeners.containsKey(variable)) invoke(listeners.get(variable));
  }

  /** The user acted on an element: make its action's call, then its second action's. */
  void act(String action, String secondAction) {
    if (!updateSimulation) return;
    if (action != null) invoke(action);
    if (secondAction != null) invoke(secondAction);
  }

  private Object invoke(String call) {
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
      return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (Exception exc) {
      throw new IllegalStateException(call, exc);
    }
  }
}
