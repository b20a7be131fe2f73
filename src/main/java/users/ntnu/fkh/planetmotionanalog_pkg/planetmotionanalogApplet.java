package users.ntnu.fkh.planetmotionanalog_pkg;

public class planetmotionanalogApplet extends org.colos.ejs.library.LauncherApplet {

  static {  org.opensourcephysics.display.OSPRuntime.loadExportTool = false; }

  public void init() {
    super.init();
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+"users/ntnu/fkh/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame, the main window "drawingFrame" is named together with that frame.
    // Otherwise no window name or frame is passed.
    if (this.getParentFrame()!=null && this.getParentFrame() instanceof java.awt.Frame) {
      _model = new planetmotionanalog("drawingFrame",this.getParentFrame(),this.getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new planetmotionanalog(null,null,this.getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // The simulation is started only after the model, view and simulation are all assigned.
    _simulation.initEmersion();
  }

  public void _reset() { ((planetmotionanalog)_model)._reset(); }

  public void _initialize() { ((planetmotionanalog)_model)._initialize(); }

  public void stop() {((planetmotionanalog)_model)._onExit(); }

} // End of class
