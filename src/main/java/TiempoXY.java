/*
 * Draws a line chart of one or more time series inside an applet, with everything set by HTML
 * parameters. init reads the series count, the titles and, for each index i, the parameters
 * serie<i>, nombre<i> and tipo<i> into three parallel vectors. It then calls TiempoXY1, which
 * builds the dataset, wraps it in a chart and installs a zoomable ChartPanel. crearDataset uses
 * the tipo code to pick one of eight parsers, and each parser turns a string of time#value entries
 * separated by | into a TimeSeries of the matching period size.
 */
import java.awt.BasicStroke;
import java.awt.Dimension;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.Month;
import org.jfree.data.time.Quarter;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Week;
import org.jfree.data.time.Year;
import org.jfree.data.xy.XYDataset;

public class TiempoXY extends JApplet {
	// Declaracion Variables
	String numeroSeries;
	String tituloY, tituloX, titulo;
	/**
	 * Parallel to series and tipoSeries: element i of each vector belongs to series i, so all
	 * three are filled in the same loop and stay equal in length.
	 */
	Vector<String> nombreSeries=new Vector(); 
	/**
	 * Series count read from numeroSeries; it bounds the loops in init and crearDataset, so every
	 * serie<i> below it must exist, because a missing one comes back null and fails on replace.
	 */
	int N=0;
	Vector<String> series=new Vector();
	Vector<String> tipoSeries=new Vector();

	

	/**
	 * Runs when the applet starts and must fill every field before TiempoXY1 is called, since the
	 * chart is built straight from them; a non-numeric numeroSeries throws NumberFormatException.
	 */
	public void init(){
		// Leer Variables de HTML
		numeroSeries=getParameter("numeroSeries");
		N=(Integer.parseInt(numeroSeries));
		titulo=getParameter("titulo");
		tituloY=getParameter("tituloY");
		tituloX=getParameter("tituloX");

		for (int i=0; i<N; i++) {
			StringBuffer nombreserie=new StringBuffer("serie");
			StringBuffer nombres=new StringBuffer("nombre");
			StringBuffer tipo=new StringBuffer("tipo");
			// Builds the indexed parameter names, e.g. for i=2 the names serie2, nombre2 and
			// tipo2.
			nombreserie.append(i); nombres.append(i); tipo.append(i);
			String serie=getParameter(nombreserie.toString());//obtiene los datos de la serie desde el parametro HTML "serieN"
			// Applies to the whole string, so 2020#3,5 becomes 2020#3.5 before Double parsing; a
			// comma therefore cannot act as any other separator.
			serie=(serie.replace(',','.'));//Reemplaza las , por . como separador decimal
			series.add(serie);
			nombreSeries.add(getParameter(nombres.toString()));
			tipoSeries.add(getParameter(tipo.toString()));
		} // Fin del FOR



		// Called last, once all three vectors hold N entries.
		TiempoXY1();
	} // Fin de INIT

	
	
	//GRAFICA TIEMPOXY
	public void TiempoXY1() {
		JFreeChart chart=crearChart(crearDataset());
		ChartPanel panel=new ChartPanel(chart);
		panel.setPreferredSize(new Dimension(500, 270));
		// Turns on mouse zooming; the second argument only leaves the zoom rectangle unfilled.
		panel.setMouseZoomable(true, false);
		setContentPane(panel);

	}



	/* CREAR EL OBJETO CHART */


	private JFreeChart crearChart(XYDataset dataset) {

		// The flags after the dataset turn on the legend and tooltips and leave URLs off; tituloX
		// labels the time axis and tituloY the value axis.
		JFreeChart chart=ChartFactory.createTimeSeriesChart(
				titulo,
				tituloX,
				tituloY,
				dataset,
				true,
				true,
				false
				);



		XYPlot plot=(XYPlot)chart.getPlot(); 

		XYLineAndShapeRenderer renderer=(XYLineAndShapeRenderer)plot.getRenderer();
		renderer.setBaseShapesVisible(false);
		// Only series 0 gets this stroke, a 0.5-wide dashed line with 5-unit dashes and 10-unit
		// gaps; the other series keep the default stroke.
		renderer.setSeriesStroke(0, new BasicStroke(0.5f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,5.0f,new float[]{5.0f,10.0f},0.0f));     

		plot.setRenderer(renderer);	      


		return chart; 
	}




	/* CREAR DATASET */

	private XYDataset crearDataset(){

		TimeSeries serie=null;
		int tipo=0;
		TimeSeriesCollection datos=new TimeSeriesCollection();
		for (int i=0;i<N;i++){
			// tipo<i> selects the period size: 0 year, 1 quarter, 2 month, 3 week, 4 day, 5 hour,
			// 6 minute, 7 second; a non-numeric code throws NumberFormatException.
			tipo=Integer.parseInt(tipoSeries.get(i));
			switch (tipo){
			case 0:serie=crearSerieAno(series.get(i),i);break;
			case 1:serie=crearSerieCuarto(series.get(i),i);break;
			case 2:serie=crearSerieMes(series.get(i),i);break;
			case 3:serie=crearSerieSemana(series.get(i),i);break;
			case 4:serie=crearSerieDia(series.get(i),i);break;
			case 5:serie=crearSerieHora(series.get(i),i);break;
			case 6:serie=crearSerieMinuto(series.get(i),i);break;
			case 7:serie=crearSerieSegundo(series.get(i),i);break;
			}
			// Series are added in index order, so the series at index 0 is the one crearChart
			// draws dashed.
			datos.addSeries(serie);

		}
		return datos;
	}


	/* CREAR SERIE */

	private TimeSeries crearSerieAno(String series, int ser){

		// Entries are split on | and each entry on #, e.g. 1999#2.5|2000#3 gives 1999=2.5 and
		// 2000=3; StringTokenizer skips empty entries such as one left by a trailing |.
		StringTokenizer fraseSeries=new StringTokenizer(series,"|");
		TimeSeries serie=new TimeSeries(nombreSeries.get(ser), Year.class);
		int ano=0;
		while (fraseSeries.hasMoreElements()){
			StringTokenizer fraseSerie=new StringTokenizer(fraseSeries.nextToken(),"#");
			ano=Integer.parseInt(fraseSerie.nextToken());
			// addOrUpdate replaces the value when a year repeats, so the last entry for a period
			// wins.
			serie.addOrUpdate(new Year(ano), new Double(fraseSerie.nextToken()));		
		}



		return serie;

	}
	
	private TimeSeries crearSerieCuarto(String series, int ser){

		StringTokenizer fraseSeries=new StringTokenizer(series,"|");
		TimeSeries serie=new TimeSeries(nombreSeries.get(ser), Quarter.class);
		int ano=0,cuarto=0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// The period part has the form year:quarter; split on ':' turns :3 into an empty year
			// and 3, so the year may be left blank.
			String[] anoCuarto = fraseSerie.nextToken().split(":");
			String strAno = anoCuarto[0];
			// A blank year keeps the previous entry's year, so 2020:1#5|:2#7 gives 5 for Q1 2020
			// and 7 for Q2 2020; before any year is read it is 0.
			if (!strAno.equals("")) {
				ano = Integer.parseInt(strAno);
			}
			cuarto = Integer.parseInt(anoCuarto[1]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			// Quarter takes the quarter before the year, the reverse of the input order.
			serie.addOrUpdate(new Quarter(cuarto, ano), probabilidad);
		}
		return serie;

	}
	
	private TimeSeries crearSerieMes(String series, int ser){

		StringTokenizer fraseSeries=new StringTokenizer(series,"|");
		TimeSeries serie=new TimeSeries(nombreSeries.get(ser), Month.class);
		int ano = 0, mes = 0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// Same carry-forward rule as for quarters: year:month, where a blank year reuses the
			// previous one and the month is always required.
			String[] anoMes = fraseSerie.nextToken().split(":");
			String strAno = anoMes[0];
			if (!strAno.equals("")){
				ano = Integer.parseInt(strAno);
			}
			mes = Integer.parseInt(anoMes[1]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			serie.addOrUpdate(new Month(mes, ano), probabilidad);
		}
		return serie;

	}
	
	private TimeSeries crearSerieSemana(String series, int ser){

		StringTokenizer fraseSeries = new StringTokenizer(series, "|");
		TimeSeries serie = new TimeSeries(nombreSeries.get(ser), Week.class);
		int ano = 0, semana = 0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// Entries read year:week, where a blank year reuses the previous one and the week
			// number is always required.
			String[] anoSemana = fraseSerie.nextToken().split(":");
			String strAno = anoSemana[0];
			if (!strAno.equals("")){
				ano = Integer.parseInt(strAno);
			}
			semana = Integer.parseInt(anoSemana[1]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			serie.addOrUpdate(new Week(semana, ano), probabilidad);
		}
		return serie;

	}
	
	private TimeSeries crearSerieDia(String series, int ser){
		
		StringTokenizer fraseSeries = new StringTokenizer(series, "|");
		TimeSeries serie = new TimeSeries(nombreSeries.get(ser), Day.class);
		int ano = 0, mes = 0, dia = 0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// Entries read year:month:day, and a blank year or month carries over from the
			// previous entry, e.g. 2021:3:1#4|::2#6 gives 1 and 2 March 2021; the day is always
			// required.
			String[] anoMesDia = fraseSerie.nextToken().split(":");
			String strAno = anoMesDia[0];
			String strMes = anoMesDia[1];
			if (!strAno.equals("")){
				ano = Integer.parseInt(strAno);
			}
			if (!strMes.equals("")){
				mes = Integer.parseInt(strMes);
			}
			dia = Integer.parseInt(anoMesDia[2]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			// Day takes its fields as day, month, year, the reverse of the input.
			serie.addOrUpdate(new Day(dia, mes, ano), probabilidad);
		}
		return serie;

	}
	
	private TimeSeries crearSerieHora(String series, int ser){

		StringTokenizer fraseSeries = new StringTokenizer(series, "|");
		TimeSeries serie = new TimeSeries(nombreSeries.get(ser), Hour.class);
		int ano = 0, mes = 0, dia = 0, hora = 0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// Entries read year:month:day:hour; the first three fields carry forward when blank,
			// and the hour must be present.
			String[] anoMesDiaHora = fraseSerie.nextToken().split(":");
			String strAno = anoMesDiaHora[0];
			String strMes = anoMesDiaHora[1];
			String strDia = anoMesDiaHora[2];
			if (!strAno.equals("")){
				ano = Integer.parseInt(strAno);
			}
			if (!strMes.equals("")){
				mes = Integer.parseInt(strMes);
			}
			if (!strDia.equals("")){
				dia = Integer.parseInt(strDia);
			}
			hora = Integer.parseInt(anoMesDiaHora[3]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			serie.addOrUpdate(new Hour(hora, dia, mes, ano), probabilidad);
		}
		return serie;

	}
	
	private TimeSeries crearSerieMinuto(String series, int ser){

		StringTokenizer fraseSeries = new StringTokenizer(series, "|");
		TimeSeries serie = new TimeSeries(nombreSeries.get(ser), Minute.class);
		int ano = 0, mes = 0, dia = 0, hora = 0, minuto = 0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// Entries add a fifth field for the minute; only the minute must be present, and the
			// earlier fields carry forward when blank.
			String[] anoMesDiaHoraMin = fraseSerie.nextToken().split(":");
			String strAno = anoMesDiaHoraMin[0];
			String strMes = anoMesDiaHoraMin[1];
			String strDia = anoMesDiaHoraMin[2];
			String strHora = anoMesDiaHoraMin[3];
			if (!strAno.equals("")){
				ano = Integer.parseInt(strAno);
			}
			if (!strMes.equals("")){
				mes = Integer.parseInt(strMes);
			}
			if (!strDia.equals("")){
				dia = Integer.parseInt(strDia);
			}
			if (!strHora.equals("")){
				hora = Integer.parseInt(strHora);
			}
			minuto = Integer.parseInt(anoMesDiaHoraMin[4]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			serie.addOrUpdate(new Minute(minuto, hora, dia, mes, ano), probabilidad);
		}
		return serie;

	}
	
	private TimeSeries crearSerieSegundo(String series, int ser){

		StringTokenizer fraseSeries = new StringTokenizer(series, "|");
		TimeSeries serie = new TimeSeries(nombreSeries.get(ser), Second.class);
		int ano = 0, mes = 0, dia = 0, hora = 0, minuto = 0,segundo=0;
		while (fraseSeries.hasMoreElements()) {
			StringTokenizer fraseSerie = new StringTokenizer(fraseSeries
					.nextToken(), "#");
			// Entries have six fields, e.g. 2021:3:1:10:5:30#2 followed by :::::31#3 adds the next
			// second with the same date, hour and minute.
			String[] anoMesDiaHoraMinSeg = fraseSerie.nextToken().split(":");
			String strAno = anoMesDiaHoraMinSeg[0];
			String strMes = anoMesDiaHoraMinSeg[1];
			String strDia = anoMesDiaHoraMinSeg[2];
			String strHora = anoMesDiaHoraMinSeg[3];
			String strMinuto = anoMesDiaHoraMinSeg[4];
			if (!strAno.equals("")){
				ano = Integer.parseInt(strAno);
			}
			if (!strMes.equals("")){
				mes = Integer.parseInt(strMes);
			}
			if (!strDia.equals("")){
				dia = Integer.parseInt(strDia);
			}
			if (!strHora.equals("")){
				hora = Integer.parseInt(strHora);
			}
			if (!strMinuto.equals("")){
				minuto = Integer.parseInt(strMinuto);
			}
			// The seconds field is parsed directly with no blank check, so it can never be left
			// empty.
			segundo = Integer.parseInt(anoMesDiaHoraMinSeg[5]);
			Double probabilidad = new Double(fraseSerie.nextToken());
			serie.addOrUpdate(new Second(segundo, minuto, hora, dia, mes, ano), probabilidad);
		}
		return serie;

	}

	

	
}
