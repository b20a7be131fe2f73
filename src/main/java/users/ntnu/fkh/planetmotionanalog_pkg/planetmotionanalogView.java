/*
 * Builds the Swing window of an EJS simulation and keeps it in step with the public fields of the
 * model object. The constructor resets the model and registers the simulation and the model as
 * named targets. It then builds the element tree through createControl on the Swing event thread
 * and adds one listener per variable name. read(String) copies one named view variable into the
 * model field of that name, and propagateValues copies every model field, plus the play and pause
 * state, back into the view. reset restores the fixed properties of the elements and then
 * delegates to the base class.
 */
package users.ntnu.fkh.planetmotionanalog_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlSpring2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementSpring;

/**
 * A EJsS View class 
 */
class planetmotionanalogView extends EjsControl implements View {
  /**
   * Set once in the constructor and never replaced. It supplies the translated texts and image
   * paths through translateString, and the play and pause state that propagateValues publishes.
   */
  private planetmotionanalogSimulation _simulation=null;
  /**
   * The simulation's model, cast to planetmotionanalog. read and propagateValues reach its public
   * fields by direct assignment, so each variable name handled there needs a field of the same
   * name and matching type in the model class.
   */
  private planetmotionanalog  _model=null;
  
  /**
   * Holds the object behind the main ControlFrame, typed only as a Component. The buttons panel
   * and the grid panel are attached to it by its element name "drawingFrame", not through this
   * field.
   */
  public Component drawingFrame;
  public JPanel buttonsPanel;
  /**
   * createControl fills these button and check box fields with the Swing objects behind each
   * control element. Their actions and enabled states reach the _model methods through property
   * strings, not through Java listeners added here.
   */
  public JButton resetButton;
  public JButton buttoninit;
  public JButton playPauseButton;
  public JButton button;
  public JButton buttonfree2;
  public JButton buttonfree;
  public JCheckBox checkBoxshowv;
  public JCheckBox checkBoxshowtrace;
  public JPanel panel;
  /**
   * drawingPanel2 and drawingPanel both take their axis bounds from the variables xmin, xmax, ymin
   * and ymax, with autoscaling off. Changing one of those variables therefore rescales both panels
   * of the one-row grid together.
   */
  public DrawingPanel2D drawingPanel2;
  /**
   * The earth image gets its position and its visibility from model methods, and its width and
   * height both from esize.
   */
  public ElementImage imageearth;
  /**
   * The moon image sits at (x2, y2). Whether it can be dragged comes from a model method, and each
   * drag calls the model's drag action.
   */
  public ElementImage imagemoon;
  /**
   * Drawn from (x2, y2) with components (vx2, vy2), so the arrow's length equals the second body's
   * velocity in axis units.
   */
  public ElementArrow arrowv2;
  /**
   * Records the points (x2, y2) and keeps at most npt of them. With norepeat set, a point equal to
   * the last one is not stored again. Its visibility follows showtrace.
   */
  public InteractiveTrace trace2;
  public DrawingPanel2D drawingPanel;
  /**
   * The hand image's x is bound to the variable size2. Its y and its size come from model methods.
   */
  public ElementImage imagehand;
  /**
   * The ball drawn at (x, y) with width and height both equal to size. Pressing it calls the
   * model's press action, and whether it can be moved comes from a model method.
   */
  public ElementShape shapem;
  /**
   * Same setup as trace2, but it follows (x, y) in the first drawing panel.
   */
  public InteractiveTrace trace;
  /**
   * Drawn from (x, y) with components (vx, vy), shown only when the model method allows it.
   */
  public ElementArrow arrowV;
  /**
   * Anchored at (0, 0) with size (x, y), so the spring spans from the origin to the point where
   * shapem and arrowV are placed.
   */
  public ElementSpring spring;
  
  // Public constructor for this View
  public planetmotionanalogView(planetmotionanalogSimulation simulation, String windowName, Frame desktop) {
    // The base class receives the simulation, the window name and the desktop frame before any
    // element is added.
    super(simulation,windowName,desktop);
    _simulation = simulation;
    _model = (planetmotionanalog) simulation.getModel();
    // Create references that need to be used in this class
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Gives the model its starting values before the first update reads them into the view
    // variables.
    _model.reset(); // Initialize the variables
    initialize(); 
    // While this is false, the update calls below only move model values into the view and do not
    // drive the simulation. It is switched back on once the interface exists.
    setUpdateSimulation(false);
    try {
      // When the property is absent, getProperty returns null and the URL constructor throws. The
      // empty catch then leaves the user codebase unset.
      setUserCodebase(new URL (System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {} // Exception occurs only when not running JavaWebStart
    // Puts the model values into the view variables before createControl, so properties bound by
    // name, such as "xmin" or "npt", find values when the elements are built.
    update(); // Read the variables from the Model
    // Swing components must be created on the event dispatch thread. invokeAndWait blocks until
    // createControl has finished, so the lines after it can rely on every element existing. If it
    // fails, the stack trace is printed and construction carries on.
    if (SwingUtilities.isEventDispatchThread()) createControl(); // Creates all the containers and rendering components
    else try { 
      SwingUtilities.invokeAndWait(new Runnable() {
        @Override
        public void run() {
          // Builds a hidden frame, then the main frame with a right-aligned button row to the
          // south and a centre grid holding both drawing panels. Property values written as plain
          // variable names bind to the values set in propagateValues. Those written between
          // percent signs call _model methods. Action properties name _model methods to run.
          createControl();
        }
      });
    } catch(InvocationTargetException exc) { exc.printStackTrace(); } catch(InterruptedException exc) { exc.printStackTrace(); }
    addElementsMenuEntries(); // Entries to create new elements have to be added over the entire hierarchy of elements
    update(); // Read the Model values again, but ignore Simulation
    // From here on, updates also feed the simulation, so the listeners below act on a fully built
    // view.
    setUpdateSimulation(true);
    // Add listeners for the variables
    addListener("range","apply(\"range\")"); // Update Model and View
    addListener("xmin","apply(\"xmin\")"); // Update Model and View
    addListener("xmax","apply(\"xmax\")"); // Update Model and View
    addListener("ymin","apply(\"ymin\")"); // Update Model and View
    addListener("ymax","apply(\"ymax\")"); // Update Model and View
    addListener("t","apply(\"t\")"); // Update Model and View
    addListener("dt","apply(\"dt\")"); // Update Model and View
    addListener("size","apply(\"size\")"); // Update Model and View
    addListener("size2","apply(\"size2\")"); // Update Model and View
    addListener("stroke","apply(\"stroke\")"); // Update Model and View
    addListener("pi","apply(\"pi\")"); // Update Model and View
    // npt is the only integer variable. It sets maxpoints for both traces.
    addListener("npt","apply(\"npt\")"); // Update Model and View
    addListener("esize","apply(\"esize\")"); // Update Model and View
    addListener("x","apply(\"x\")"); // Update Model and View
    addListener("y","apply(\"y\")"); // Update Model and View
    addListener("vx","apply(\"vx\")"); // Update Model and View
    addListener("vy","apply(\"vy\")"); // Update Model and View
    addListener("G","apply(\"G\")"); // Update Model and View
    addListener("M","apply(\"M\")"); // Update Model and View
    addListener("m","apply(\"m\")"); // Update Model and View
    addListener("GMm","apply(\"GMm\")"); // Update Model and View
    addListener("x2","apply(\"x2\")"); // Update Model and View
    addListener("y2","apply(\"y2\")"); // Update Model and View
    addListener("vx2","apply(\"vx2\")"); // Update Model and View
    addListener("vy2","apply(\"vy2\")"); // Update Model and View
    addListener("xs","apply(\"xs\")"); // Update Model and View
    addListener("ys","apply(\"ys\")"); // Update Model and View
    addListener("vxs","apply(\"vxs\")"); // Update Model and View
    addListener("vys","apply(\"vys\")"); // Update Model and View
    // release, release2, showv and showtrace are the booleans. showv is also the variable of
    // checkBoxshowv, and showtrace is the variable of checkBoxshowtrace and the visibility of both
    // traces.
    addListener("release","apply(\"release\")"); // Update Model and View
    addListener("release2","apply(\"release2\")"); // Update Model and View
    addListener("showv","apply(\"showv\")"); // Update Model and View
    addListener("cst","apply(\"cst\")"); // Update Model and View
    addListener("showtrace","apply(\"showtrace\")"); // Update Model and View
  }

  // Read variables from the model
  @Override
  public void read() {};
  /**
   * The checks are independent ifs over distinct names, so at most one branch runs. An unknown
   * name leaves the model untouched. Each getter must match the field type: getInt for npt,
   * getBoolean for the four flags, and getDouble for all the rest.
   */
  @Override
  public void read(String _n) {
    // read the variable whose name is _n into the model
    if("range".equals(_n)) {
      _model.range=getDouble("range");
    }
    if("xmin".equals(_n)) {
      _model.xmin=getDouble("xmin");
    }
    if("xmax".equals(_n)) {
      _model.xmax=getDouble("xmax");
    }
    if("ymin".equals(_n)) {
      _model.ymin=getDouble("ymin");
    }
    if("ymax".equals(_n)) {
      _model.ymax=getDouble("ymax");
    }
    if("t".equals(_n)) {
      _model.t=getDouble("t");
    }
    if("dt".equals(_n)) {
      _model.dt=getDouble("dt");
    }
    if("size".equals(_n)) {
      _model.size=getDouble("size");
    }
    if("size2".equals(_n)) {
      _model.size2=getDouble("size2");
    }
    if("stroke".equals(_n)) {
      _model.stroke=getDouble("stroke");
    }
    if("pi".equals(_n)) {
      _model.pi=getDouble("pi");
    }
    if("npt".equals(_n)) {
      // Read as an int because the model field is an int. Reading it with getDouble would not
      // compile against that field.
      _model.npt=getInt("npt");
    }
    if("esize".equals(_n)) {
      _model.esize=getDouble("esize");
    }
    if("x".equals(_n)) {
      _model.x=getDouble("x");
    }
    if("y".equals(_n)) {
      _model.y=getDouble("y");
    }
    if("vx".equals(_n)) {
      _model.vx=getDouble("vx");
    }
    if("vy".equals(_n)) {
      _model.vy=getDouble("vy");
    }
    if("G".equals(_n)) {
      _model.G=getDouble("G");
    }
    if("M".equals(_n)) {
      _model.M=getDouble("M");
    }
    if("m".equals(_n)) {
      _model.m=getDouble("m");
    }
    if("GMm".equals(_n)) {
      _model.GMm=getDouble("GMm");
    }
    if("x2".equals(_n)) {
      _model.x2=getDouble("x2");
    }
    if("y2".equals(_n)) {
      _model.y2=getDouble("y2");
    }
    if("vx2".equals(_n)) {
      _model.vx2=getDouble("vx2");
    }
    if("vy2".equals(_n)) {
      _model.vy2=getDouble("vy2");
    }
    if("xs".equals(_n)) {
      _model.xs=getDouble("xs");
    }
    if("ys".equals(_n)) {
      _model.ys=getDouble("ys");
    }
    if("vxs".equals(_n)) {
      _model.vxs=getDouble("vxs");
    }
    if("vys".equals(_n)) {
      _model.vys=getDouble("vys");
    }
    if("release".equals(_n)) {
      // Booleans go through getBoolean. These flags decide which buttons and shapes the model
      // methods enable or show.
      _model.release=getBoolean("release");
    }
    if("release2".equals(_n)) {
      _model.release2=getBoolean("release2");
    }
    if("showv".equals(_n)) {
      _model.showv=getBoolean("showv");
    }
    if("cst".equals(_n)) {
      // cst is read as a double, even though it comes after the boolean fields in this list.
      _model.cst=getDouble("cst");
    }
    if("showtrace".equals(_n)) {
      _model.showtrace=getBoolean("showtrace");
    }
  }
  // propagate values on all target variables, in order to update dependent variables in view
  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model. _isPaused is the variable
    // of playPauseButton, so the two-state button shows play or pause from it.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every model field is pushed on each call, in the same order as read, so elements bound by
    // name pick up the values current after each model action.
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("size2",_model.size2);
    setValue("stroke",_model.stroke);
    setValue("pi",_model.pi);
    // npt is passed as an int, matching the getInt used for it in read.
    setValue("npt",_model.npt);
    setValue("esize",_model.esize);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("G",_model.G);
    setValue("M",_model.M);
    setValue("m",_model.m);
    setValue("GMm",_model.GMm);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("vx2",_model.vx2);
    setValue("vy2",_model.vy2);
    setValue("xs",_model.xs);
    setValue("ys",_model.ys);
    setValue("vxs",_model.vxs);
    setValue("vys",_model.vys);
    setValue("release",_model.release);
    setValue("release2",_model.release2);
    setValue("showv",_model.showv);
    setValue("cst",_model.cst);
    setValue("showtrace",_model.showtrace);
  }
  // Creates the visible interface
  private void createControl() {
    // Hidden frame
    addElement(new ControlFrame(),"_TOP_SECRET_")
     .setProperty("waitForReset","true")
     .setProperty("visible","false")
     .setProperty("background","green")
     .setProperty("size","100,100")
    ;
    // "Main window"
    drawingFrame=(Component) addElement(new ControlFrame(),"drawingFrame")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("exit","true")
     .setProperty("onExit","_model._onExit()")
     .setProperty("waitForReset","true")
     .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
     .setProperty("layout","border")
     .setProperty("visible","true")
     .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"865,483\""))
     .getObject();
    // "Buttons"
    buttonsPanel=(JPanel) addElement(new ControlPanel(),"buttonsPanel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","drawingFrame")
     .setProperty("layout","FLOW:right,0,0")
     .setProperty("borderType","LOWERED_ETCHED")
     .getObject();
    // "Reset"
    resetButton=(JButton) addElement(new ControlButton(),"resetButton")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
     .setProperty("action","_model._method_for_resetButton_action()")
     .getObject();
    // "initial value"
    buttoninit=(JButton) addElement(new ControlButton(),"buttoninit")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("text",_simulation.translateString("View.buttoninit.text","\"init\""))
     .setProperty("enabled","%_model._method_for_buttoninit_enabled()%")
     .setProperty("action","_model._method_for_buttoninit_action()")
     .getObject();
    // "Play/Pause"
    playPauseButton=(JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("variable","_isPaused")
     .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
     .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
     .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
     .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
     .getObject();
    // "button"
    button=(JButton) addElement(new ControlButton(),"button")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("text",_simulation.translateString("View.button.text","\"earth disappear and release ball\""))
     .setProperty("enabled","%_model._method_for_button_enabled()%")
     .setProperty("action","_model._method_for_button_action()")
     .getObject();
    // "buttonfree2"
    buttonfree2=(JButton) addElement(new ControlButton(),"buttonfree2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("text",_simulation.translateString("View.buttonfree2.text","\"earth dispappear\""))
     .setProperty("enabled","%_model._method_for_buttonfree2_enabled()%")
     .setProperty("action","_model._method_for_buttonfree2_action()")
     .getObject();
    // "buttonfree"
    buttonfree=(JButton) addElement(new ControlButton(),"buttonfree")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("text",_simulation.translateString("View.buttonfree.text","\"release ball\""))
     .setProperty("enabled","%_model._method_for_buttonfree_enabled()%")
     .setProperty("action","_model._method_for_buttonfree_action()")
     .getObject();
    // "checkBoxshowv"
    checkBoxshowv=(JCheckBox) addElement(new ControlCheckBox(),"checkBoxshowv")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("variable","showv")
     .setProperty("selected","false")
     .setProperty("text",_simulation.translateString("View.checkBoxshowv.text","\"show velocity\""))
     .setProperty("enabled","%_model._method_for_checkBoxshowv_enabled()%")
     .getObject();
    // "checkBoxshowtrace"
    checkBoxshowtrace=(JCheckBox) addElement(new ControlCheckBox(),"checkBoxshowtrace")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","buttonsPanel")
     .setProperty("variable","showtrace")
     .setProperty("text",_simulation.translateString("View.checkBoxshowtrace.text","\"show trace\""))
     .getObject();
    // "panel"
    panel=(JPanel) addElement(new ControlPanel(),"panel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","drawingFrame")
     .setProperty("layout","GRID:1,0,0,0")
     .getObject();
    // "second window"
    drawingPanel2=(DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","panel")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false")
     .setProperty("minimumX","xmin")
     .setProperty("maximumX","xmax")
     .setProperty("minimumY","ymin")
     .setProperty("maximumY","ymax")
     .getObject();
    // "imageearth"
    imageearth=(ElementImage) addElement(new ControlImage2D(),"imageearth")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","%_model._method_for_imageearth_x()%")
     .setProperty("y","%_model._method_for_imageearth_y()%")
     .setProperty("trueSize","false")
     .setProperty("sizeX","esize")
     .setProperty("sizeY","esize")
     .setProperty("scalex","0.5")
     .setProperty("scaley","0.5")
     .setProperty("visible","%_model._method_for_imageearth_visible()%")
     .setProperty("imageFile",_simulation.translateString("View.imageearth.imageFile","\"./_data/earth.gif\""))
     .getObject();
    // "imagemoon"
    imagemoon=(ElementImage) addElement(new ControlImage2D(),"imagemoon")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","x2")
     .setProperty("y","y2")
     .setProperty("sizeX","%_model._method_for_imagemoon_sizeX()%")
     .setProperty("sizeY","%_model._method_for_imagemoon_sizeY()%")
     .setProperty("enabledPosition","%_model._method_for_imagemoon_enabledPosition()%")
     .setProperty("dragAction","_model._method_for_imagemoon_dragAction()")
     .setProperty("imageFile",_simulation.translateString("View.imagemoon.imageFile","\"./_data/moon.gif\""))
     .getObject();
    // "arrowv2"
    arrowv2=(ElementArrow) addElement(new ControlArrow2D(),"arrowv2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","x2")
     .setProperty("y","y2")
     .setProperty("sizeX","vx2")
     .setProperty("sizeY","vy2")
     .setProperty("visible","%_model._method_for_arrowv2_visible()%")
     .setProperty("enabledSize","true")
     .setProperty("lineColor","RED")
     .setProperty("fillColor","RED")
     .getObject();
    // "trace2"
    trace2=(InteractiveTrace) addElement(new ControlTrace(),"trace2")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel2")
     .setProperty("x","x2")
     .setProperty("y","y2")
     .setProperty("maxpoints","npt")
     .setProperty("active","%_model._method_for_trace2_active()%")
     .setProperty("norepeat","true")
     .setProperty("connected","%_model._method_for_trace2_connected()%")
     .setProperty("visible","showtrace")
     .getObject();
    // "first window"
    drawingPanel=(DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","panel")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false")
     .setProperty("minimumX","xmin")
     .setProperty("maximumX","xmax")
     .setProperty("minimumY","ymin")
     .setProperty("maximumY","ymax")
     .getObject();
    // "imagehand"
    imagehand=(ElementImage) addElement(new ControlImage2D(),"imagehand")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","size2")
     .setProperty("y","%_model._method_for_imagehand_y()%")
     .setProperty("sizeX","%_model._method_for_imagehand_sizeX()%")
     .setProperty("sizeY","%_model._method_for_imagehand_sizeY()%")
     .setProperty("transformation","-0.5")
     .setProperty("imageFile",_simulation.translateString("View.imagehand.imageFile","\"./_data/graspingHand.gif\""))
     .getObject();
    // "shapem"
    shapem=(ElementShape) addElement(new ControlShape2D(),"shapem")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("sizeX","size")
     .setProperty("sizeY","size")
     .setProperty("enabledPosition","%_model._method_for_shapem_enabledPosition()%")
     .setProperty("pressAction","_model._method_for_shapem_pressAction()")
     .getObject();
    // "trace"
    trace=(InteractiveTrace) addElement(new ControlTrace(),"trace")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("maxpoints","npt")
     .setProperty("active","%_model._method_for_trace_active()%")
     .setProperty("norepeat","true")
     .setProperty("connected","%_model._method_for_trace_connected()%")
     .setProperty("visible","showtrace")
     .getObject();
    // "arrowV"
    arrowV=(ElementArrow) addElement(new ControlArrow2D(),"arrowV")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("sizeX","vx")
     .setProperty("sizeY","vy")
     .setProperty("visible","%_model._method_for_arrowV_visible()%")
     .setProperty("enabledSize","true")
     .setProperty("lineColor","RED")
     .setProperty("fillColor","RED")
     .getObject();
    // "spring"
    spring=(ElementSpring) addElement(new ControlSpring2D(),"spring")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","drawingPanel")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("sizeX","x")
     .setProperty("sizeY","y")
     .setProperty("visible","%_model._method_for_spring_visible()%")
     .setProperty("radius","%_model._method_for_spring_radius()%")
     .setProperty("loops","20")
     .getObject();
  }

  /**
   * Restores only the fixed properties given in createControl, such as titles, texts, images,
   * colours, autoscale flags and the trace norepeat settings. Properties bound to variables or to
   * model methods are left to the next update. The texts and images use the same translation keys
   * and defaults as createControl, so any change to a key or default must be made in both places.
   */
  @Override
  public void reset() {
    // The main frame is made visible again on every reset, and its title is translated again.
    getElement("drawingFrame")
     .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
     .setProperty("visible","true");
    getElement("buttonsPanel")
     .setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton")
     .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("buttoninit")
     .setProperty("text",_simulation.translateString("View.buttoninit.text","\"init\""));
    getElement("playPauseButton")
     .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
     .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("button")
     .setProperty("text",_simulation.translateString("View.button.text","\"earth disappear and release ball\""));
    getElement("buttonfree2")
     .setProperty("text",_simulation.translateString("View.buttonfree2.text","\"earth dispappear\""));
    getElement("buttonfree")
     .setProperty("text",_simulation.translateString("View.buttonfree.text","\"release ball\""));
    // Each reset forces this check box to unselected, in the same way createControl first built
    // it.
    getElement("checkBoxshowv")
     .setProperty("selected","false")
     .setProperty("text",_simulation.translateString("View.checkBoxshowv.text","\"show velocity\""));
    getElement("checkBoxshowtrace")
     .setProperty("text",_simulation.translateString("View.checkBoxshowtrace.text","\"show trace\""));
    getElement("panel")
    ;
    getElement("drawingPanel2")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false");
    // The earth image gets back its non-true size, its 0.5 scales in both directions and its image
    // file. Its position, size and visibility stay bound to the model.
    getElement("imageearth")
     .setProperty("trueSize","false")
     .setProperty("scalex","0.5")
     .setProperty("scaley","0.5")
     .setProperty("imageFile",_simulation.translateString("View.imageearth.imageFile","\"./_data/earth.gif\""));
    getElement("imagemoon")
     .setProperty("imageFile",_simulation.translateString("View.imagemoon.imageFile","\"./_data/moon.gif\""));
    getElement("arrowv2")
     .setProperty("enabledSize","true")
     .setProperty("lineColor","RED")
     .setProperty("fillColor","RED");
    // Only norepeat is restored here. The trace's points and maxpoints are not touched by this
    // method.
    getElement("trace2")
     .setProperty("norepeat","true");
    getElement("drawingPanel")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false");
    // The hand image gets back its -0.5 transformation and its image file. Its position and size
    // stay bound to size2 and to the model methods.
    getElement("imagehand")
     .setProperty("transformation","-0.5")
     .setProperty("imageFile",_simulation.translateString("View.imagehand.imageFile","\"./_data/graspingHand.gif\""));
    getElement("shapem")
    ;
    getElement("trace")
     .setProperty("norepeat","true");
    getElement("arrowV")
     .setProperty("enabledSize","true")
     .setProperty("lineColor","RED")
     .setProperty("fillColor","RED");
    // The spring's anchor is pinned back to the origin on every reset. Only its size follows the
    // ball through x and y.
    getElement("spring")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("loops","20");
    // Called last, so the base class reset runs after every fixed property above has been
    // restored.
    super.reset();
  }

}
