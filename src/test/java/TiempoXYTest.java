/*
 * Checks that TiempoXY builds one time series per parameter series and picks the period class from
 * tipo, from 0 for year up to 7 for second. Dates are colon-separated fields with the value after
 * '#'. The test also checks the axis labels, the series keys and a dashed stroke.
 */
import static org.junit.Assert.assertEquals;

import java.awt.BasicStroke;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.Month;
import org.jfree.data.time.Quarter;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Week;
import org.jfree.data.time.Year;
import org.junit.Test;

public class TiempoXYTest {

    @Test
    public void cadaTipoDaSuPeriodo() {
        // Tras la primera entrada, los campos vacíos toman el valor de la anterior
        String[] entradas = {"2001#1,5|2002#3", "2001:3#2|:4#2", "2001:12#2|2002:1#2",
            "2001:40#2|:41#2", "2001:5:17#2|:6:1#2", "2001:5:17:8#2|:::9#2",
            "2001:5:17:8:30#2|::::31#2", "2001:5:17:8:30:15#2|:::::16#2"};
        // Expected first period for each tipo, in the same order as entradas.
        RegularTimePeriod[] periodos = {new Year(2001), new Quarter(3, 2001),
            new Month(12, 2001), new Week(40, 2001), new Day(17, 5, 2001),
            new Hour(8, 17, 5, 2001), new Minute(30, 8, 17, 5, 2001),
            new Second(15, 30, 8, 17, 5, 2001)};
        // Expected second periods, with blank fields taken from the first entry; for example ":4"
        // after "2001:3" is quarter 4 of 2001, while "2002:1" sets both of its fields.
        RegularTimePeriod[] segundos = {new Year(2002), new Quarter(4, 2001),
            new Month(1, 2002), new Week(41, 2001), new Day(1, 6, 2001),
            new Hour(9, 17, 5, 2001), new Minute(31, 8, 17, 5, 2001),
            new Second(16, 30, 8, 17, 5, 2001)};
        List<String> pares = new ArrayList<String>(Arrays.asList("numeroSeries", "8",
                "titulo", "Serie", "tituloX", "Fecha", "tituloY", "Valor"));
        // Series i gets tipo i, so each of the eight period kinds is used exactly once.
        for (int i = 0; i < 8; i++) {
            pares.addAll(Arrays.asList("serie" + i, entradas[i], "nombre" + i, "S" + i,
                    "tipo" + i, "" + i));
        }
        JFreeChart chart = PaginaPrueba.iniciar(new TiempoXY(), pares.toArray(new String[0]));
        XYPlot plot = (XYPlot) chart.getPlot();
        TimeSeriesCollection datos = (TimeSeriesCollection) plot.getDataset();
        assertEquals("Fecha", plot.getDomainAxis().getLabel());
        assertEquals("Valor", plot.getRangeAxis().getLabel());
        assertEquals(8, datos.getSeriesCount());
        for (int i = 0; i < 8; i++) {
            assertEquals("S" + i, datos.getSeries(i).getKey());
            assertEquals(periodos[i], datos.getSeries(i).getTimePeriod(0));
            assertEquals(segundos[i], datos.getSeries(i).getTimePeriod(1));
        }
        // "1,5" is read with a decimal comma as 1.5.
        assertEquals(1.5, datos.getSeries(0).getValue(0).doubleValue(), 0);
        assertEquals(2, datos.getSeries(0).getItemCount());
        // Solo serie0 lleva la línea discontinua
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();
        assertEquals(5.0f, ((BasicStroke) renderer.getSeriesStroke(0)).getDashArray()[0], 0);
        // No per-series stroke is set for series 1, so it keeps the renderer's default.
        assertEquals(null, renderer.getSeriesStroke(1));
    }
}
