/*
 * Simulates two identical point masses, each pulled toward a fixed centre at the origin by an
 * inverse-square force, where the force on either one can be switched off so its path can be
 * compared with straight-line motion. Plain fields hold both the parameters and the two state
 * vectors. reset assigns the defaults and builds the ODE wrapper, and initialize restores the
 * saved start state into both bodies and reseeds the solver. Each step copies the fields into the
 * solver's array, advances it, and copies the results back; update then pauses the run if the
 * released first body has left the square view. The _method_for_ members read and change these
 * same fields, making each change between disableLoop and enableLoop calls on the simulation.
 */
package users.ntnu.fkh.planetmotionanalog_pkg;

public class planetmotionanalog extends org.colos.ejs.library.AbstractModel {
   public planetmotionanalogSimulation _simulation = null;
   public planetmotionanalogView _view = null;
   public planetmotionanalog _model = this;

   /**
    * One ODE step per display; the simulation constructor passes this value to setStepsPerDisplay.
    */
   public int _getStepsPerDisplay() { return 1; }


  // And the main function
  public static void main(String[] args) {
    String lookAndFeel = null; // with null, the default system look and feel is used.
    boolean decorateFrames = true; // false to eliminate background decoration window
    if(args != null) { // search for "_lookAndFeel XXXX" and/or "_decorateWindows"/"_doNotDecorateWindows"
      for(int i = 0;i<args.length;i++) {
        // The flag consumes the following argument as the look-and-feel name.
        if(args[i].equals("-_lookAndFeel")) { i++; lookAndFeel = args[i]; }
        else if(args[i].equals("-_decorateWindows"))    { decorateFrames = true;  }
        else if(args[i].equals("-_doNotDecorateWindows")) { decorateFrames = false; }
      }
    }
    if(lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateFrames,lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");

    boolean isUnderEJS = false;
    try {
      // Only the presence of osp_ejs is tested here, and a SecurityException from getProperty
      // lands in the catch and counts as not running under EJS.
      if(System.getProperty("osp_ejs")!=null) {
            // The library path is set here when running under EJS, and after the screen otherwise,
            // so it is always set before the model is built.
            org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
            isUnderEJS = true;
      }
    }
    catch(Exception exc) { isUnderEJS=false; }

    try { // to define the screen where an Ejs EjsControl will be shown
      // When the screen property is absent or not an integer, parseInt throws and the empty catch
      // leaves the default screen unchanged.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception exc) { }

    if(!isUnderEJS) org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    // The standalone constructor passes isStandAlone true, so the simulation turns autoplay on
    // before its first reset.
    new planetmotionanalog(args);
  } // end of main

  // Constructors
  public planetmotionanalog() {
    this(null,null,null,null,null,false);
  }

  public planetmotionanalog(String[] args) {
    this(null,null,null,null,args,true);
  }

  public planetmotionanalog(String windowName,java.awt.Frame desktop,java.net.URL codeBase,
                    org.colos.ejs.library.LauncherApplet fromApplet,String[] args,boolean isStandAlone) {
    super();
    __theArguments = args;
    __theApplet = fromApplet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    if (numberFormat instanceof java.text.DecimalFormat) {
            java.text.DecimalFormat df = (java.text.DecimalFormat) numberFormat;
            java.text.DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
    }
    // The simulation constructor also stores itself and a new view into this model's _simulation
    // and _view, and runs the first reset.
    _simulation = new planetmotionanalogSimulation(this,windowName,desktop,codeBase,isStandAlone);
    _view = (planetmotionanalogView) _simulation.getView();
    _simulation.processArguments(args);

  }

  // Implemented methods
   public org.colos.ejs.library.View getView() { return _view; }
   public org.colos.ejs.library.Simulation getSimulation() { return  _simulation; }
   static  public String _getEjsModel() { return "users/ntnu/fkh/planetmotionanalog.xml"; }
   static  public String _getModelDirectory() { return "users/ntnu/fkh/"; }

   static public java.util.Set<String> _getEjsResources() {
      java.util.Set<String> set = new java.util.HashSet<String>();
      set.add("users/ntnu/fkh/_data/moon.gif");
      set.add("users/ntnu/fkh/_data/earth.gif");
      set.add("users/ntnu/fkh/_data/graspingHand.gif");
      return set;
   }

   /**
    * Called by initialize after the start values are copied back into the fields, so the new
    * solver is seeded from the restored state.
    */
   public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public String _externalInitCommand(String interfaceType) { return ""; };
  public synchronized void _externalSetValues(boolean edt,org.colos.ejs.library.external.ExternalApp _external_) { };
  public synchronized void _externalGetValues(boolean edt,org.colos.ejs.library.external.ExternalApp _external_) { };
  /**
   * Defaults are chained: with range 20 each axis spans -10 to 10, size is 1, size2 is 0.5 and
   * esize is 4.
   */
  public double range = 20;
  public double xmin = - range/2.0;
  public double xmax = + range/2.0;
  public double ymin = - range/2.0;
  public double ymax = + range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/20.;
  public double size2 = size/2.;
  public double stroke = 2;
  public double pi = Math.PI;
  public int    npt = 600;
  public double esize = size*4;

  /**
   * The first body starts at (-7.5, 0) and moves straight down at speed 5.
   */
  public double x = xmin*3./4.;
  public double y = 0;
  public double vx = 0;
  public double vy = ymin/2.0;

  /**
   * G = 10*10/5 = 20, so GMm = 20*10*1 = 200; at the start the pull is 200/7.5² ≈ 3.56 while v²/r
   * = 25/7.5 ≈ 3.33, so the starting orbit is not circular.
   */
  public double G = xmax*xmax/5;
  public double M = 10;
  public double m = 1;
  public double GMm =G*M*m;

  /**
   * The second body starts as an exact copy of the first, and only the release flags let their
   * paths differ.
   */
  public double x2 = x;
  public double y2 = y;
  public double vx2 = vx;
  public double vy2 = vy;

  /**
   * Start state that _initialization1 copies back into both bodies; dragpt and dragpt2 overwrite
   * it with the dragged position and velocity.
   */
  public double xs = x;
  public double ys = y;
  public double vxs = vx;
  public double vys = vy;
  /**
   * When true, getF (first body) or getF2 (second body) returns zero, so that body keeps its
   * velocity and moves in a straight line.
   */
  public boolean release = false;
  public boolean release2 = false;
  public boolean showv = false;
   
  public double cst = 1.5;
  public boolean showtrace = true;

  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {
    t = 0.0;
    x = xs; x2 = x;
    y = ys;  y2 = y;
    vx = vxs;  vx2 = vx;
    vy = vys;  vy2 = vy;
    release = false;
    release2 = false;
    // Clearing both traces keeps old paths from being drawn over the restored run.
    _view.trace.clear();
    _view.trace2.clear();
    
      }

  /**
   * Adapts the nine fields to the ODE interface; resetSolver, step and getRate all rely on the
   * order x, y, vx, vy, x2, y2, vx2, vy2, t.
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.ODEMultistepSolver __solver = null;
    private double[] __state  = null;

    _ODE_evolution1() { initArrays();resetSolver(); }
    private void initArrays() {
      __state = new double[9];
    }
    void resetSolver() {
      int ind = 0;
      __state[ind++] = x;
      __state[ind++] = y;
      __state[ind++] = vx;
      __state[ind++] = vy;
      __state[ind++] = x2;
      __state[ind++] = y2;
      __state[ind++] = vx2;
      __state[ind++] = vy2;
      __state[ind++] = t;
      // A new solver is built on every call, so both reset and initialize start from a solver
      // seeded with the current fields.
      __solver = new org.opensourcephysics.numerics.ODEMultistepSolver(this);
      __solver.initialize(dt);
    }
    void step() {
      // Tolerance and step size are reapplied only when they differ, so a change to dt takes
      // effect on the next step.
      if(0.001!=__solver.getTolerance()) {
        __solver.setTolerance(0.001);
      }
      if(dt!=__solver.getStepSize())  {
        __solver.setStepSize(dt);
      }
      int ind = 0;
      // Fields are copied in before each step because drag handlers and initialization may have
      // changed them since the previous step.
      __state[ind++] = x;
      __state[ind++] = y;
      __state[ind++] = vx;
      __state[ind++] = vy;
      __state[ind++] = x2;
      __state[ind++] = y2;
      __state[ind++] = vx2;
      __state[ind++] = vy2;
      __state[ind++] = t;
      __solver.step();
      ind = 0;
      x = __state[ind++];
      y = __state[ind++];
      vx = __state[ind++];
      vy = __state[ind++];
      x2 = __state[ind++];
      y2 = __state[ind++];
      vx2 = __state[ind++];
      vy2 = __state[ind++];
      t = __state[ind++];
    }
    public double[] getState() { return __state; }
    public void getRate(double[] _state_,double[] _rate_) {
      int ind = 0;
      double x = _state_[ind++];
      double y = _state_[ind++];
      double vx = _state_[ind++];
      double vy = _state_[ind++];
      double x2 = _state_[ind++];
      double y2 = _state_[ind++];
      double vx2 = _state_[ind++];
      double vy2 = _state_[ind++];
      double t = _state_[ind++];
      ind = 0;
      _rate_[ind++] = vx;   // Rate for x
      _rate_[ind++] = vy;   // Rate for y
      // The force is divided by m, which is 1, to give the acceleration.
      _rate_[ind++] = getF(x,y)/m;   // Rate for vx
      // getF is reused for the y component by swapping its arguments: since r² is symmetric in x
      // and y, getF(y,x) returns -GMm*y/r³.
      _rate_[ind++] = getF(y,x)/m;   // Rate for vy
      _rate_[ind++] = vx2;   // Rate for x2
      _rate_[ind++] = vy2;   // Rate for y2
      _rate_[ind++] = getF2(x2,y2)/m;   // Rate for vx2
      _rate_[ind++] = getF2(y2,x2)/m;   // Rate for vy2
      // Time is integrated as a state variable with unit rate, so t advances by each solver step.
      _rate_[ind++] = 1;   // Rate for t
    }
  }

  public void _constraints1() {
    // Only the first body is checked, and only once released; for example, a released body at x =
    // -10.2 is outside xmin = -10 and the run pauses.
    if (release && ( x < xmin || x > xmax || y < ymin || y > ymax)) _pause();
  }

   /**
    * Scratch values shared by getF and getF2; each call overwrites them before using them.
    */
   double r2, r3;
  public double getF(double x,double y) {
   
  if (release) return (0.);
  else {
  r2 = x*x+y*y;
  r3 = r2*Math.sqrt(r2);
  return (-GMm*x/r3);
  }
}
  /**
   * The same law as getF, but switched off by release2 and used for the second body.
   */
  public double getF2(double x,double y) {
  if (release2) return (0.);
  else{
  r2 = x*x+y*y;
  r3 = r2*Math.sqrt(r2);
  return (-GMm*x/r3);
  }
}
  /**
   * Copies the first body's state into both the second body and the start values, so the two
   * coincide and a later initialize restores this state.
   */
  public void dragpt() {
  x2 = xs = x;
  y2 = ys = y;
  vx2 = vxs = vx;
  vy2 = vys = vy;
}
  /**
   * Mirror of dragpt: the second body's state is copied into the first body and into the start
   * values.
   */
  public void dragpt2() {
  x = xs = x2;
  y = ys = y2;
  vx = vxs = vx2;
  vy = vys = vy2;
}

  public void _method_for_resetButton_action() {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  /**
   * Initialization is offered only while paused.
   */
  public boolean _method_for_buttoninit_enabled() { return _isPaused();}

  public void _method_for_buttoninit_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_playPauseButton_actionOn() {
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_playPauseButton_actionOff() {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * Enabled only while both forces are still on; pressing it switches both off at once.
   */
  public boolean _method_for_button_enabled() { return !release && !release2;}

  public void _method_for_button_action() {
    _simulation.disableLoop();
    release2 = true;
    release = true;
    _simulation.enableLoop();
  }

  public boolean _method_for_buttonfree2_enabled() { return !release2;}

  public void _method_for_buttonfree2_action() {
    _simulation.disableLoop();
    release2 = true;
    _simulation.enableLoop();
  }

  public boolean _method_for_buttonfree_enabled() { return !release;}

  public void _method_for_buttonfree_action() {
    _simulation.disableLoop();
    release = true;
    _simulation.enableLoop();
  }

  public boolean _method_for_checkBoxshowv_enabled() { return _isPlaying();}

  public double _method_for_imageearth_x() { return 0;}

  public double _method_for_imageearth_y() { return 0;}

  /**
   * The centre image is hidden once the second body's force is switched off.
   */
  public boolean _method_for_imageearth_visible() { return !release2;}

  public double _method_for_imagemoon_sizeX() { return size2*1.5;}

  public double _method_for_imagemoon_sizeY() { return size2*1.5;}

  /**
   * The second body can be dragged only while paused, and each drag pulls the first body along
   * through dragpt2.
   */
  public boolean _method_for_imagemoon_enabledPosition() { return _isPaused();}

  public void _method_for_imagemoon_dragAction() {
    _simulation.disableLoop();
    dragpt2();
    _simulation.enableLoop();
  }

  public boolean _method_for_arrowv2_visible() { return showv || _isPaused();}

  /**
   * Trace points are added only once t exceeds dt (0.05), which skips the starting position.
   */
  public boolean _method_for_trace2_active() { return _isPlaying() && t>dt;}

  public boolean _method_for_trace2_connected() { return _isPlaying();}

  public double _method_for_imagehand_y() { return -size2/2;}

  public double _method_for_imagehand_sizeX() { return size*1.2;}

  public double _method_for_imagehand_sizeY() { return size2*1.2;}

  /**
   * Pressing the first body while paused copies its state over the second body through dragpt.
   */
  public boolean _method_for_shapem_enabledPosition() { return _isPaused();}

  public void _method_for_shapem_pressAction() {
    _simulation.disableLoop();
    dragpt();
    _simulation.enableLoop();
  }

  public boolean _method_for_trace_active() { return _isPlaying() && t>dt;}

  public boolean _method_for_trace_connected() { return _isPlaying();}

  public boolean _method_for_arrowV_visible() { return showv || _isPaused();}

  /**
   * The spring is drawn until the first body is released.
   */
  public boolean _method_for_spring_visible() { return !release;}

  public double _method_for_spring_radius() { return size2/6;}

  /**
   * Assignments follow declaration order because later defaults are computed from earlier ones,
   * such as xmin from range and GMm from G, M and m.
   */
  public synchronized void reset() {
    range = 20;
    xmin = - range/2.0;
    xmax = + range/2.0;
    ymin = - range/2.0;
    ymax = + range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/20.;
    size2 = size/2.;
    stroke = 2;
    pi = Math.PI;
    npt = 600;
    esize = size*4;
    x = xmin*3./4.;
    y = 0;
    vx = 0;
    vy = ymin/2.0;
    G = xmax*xmax/5;
    M = 10;
    m = 1;
    GMm =G*M*m;
    x2 = x;
    y2 = y;
    vx2 = vx;
    vy2 = vy;
    xs = x;
    ys = y;
    vxs = vx;
    vys = vy;
    release = false;
    release2 = false;
    showv = false;
    cst = 1.5;
    showtrace = true;
    // Built last, so its constructor seeds the solver from the defaults just set.
    _ODEi_evolution1 = new _ODE_evolution1();

  }

  /**
   * The start values must be restored before the solver is reseeded, or the solver would keep the
   * state from before initialization.
   */
  public synchronized void initialize() {
    _initialization1(); // user code in initialize
    _resetSolvers();
  }

  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  public synchronized void update() {
    _constraints1();
  }

  /**
   * Drops the ODE wrapper; reset is what creates a new one.
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }

} // end of planetmotionanalog class
